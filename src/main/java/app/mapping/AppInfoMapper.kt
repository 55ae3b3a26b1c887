package app.mapping

import app.recommendation.ApiAppInfo
import app.recommendation.AppInfo

/** One recommended app from the server's entry; fails when a field is missing or out of range (AppInfo's checks). */
internal fun AppInfoMapper(dto: ApiAppInfo): Result<AppInfo> = runCatching {
    AppInfo(
        domain = requireNotNull(dto.domain),
        imageUrl = requireNotNull(dto.imageUrl),
        name = requireNotNull(dto.name),
        description = requireNotNull(dto.description),
        rating = dto.rating?.toDouble(),
    )
}
