package com.tallelix.coreui;

import provider.AppInfoDto;

/**
 * Declares no members of its own; all behavior comes from AppInfoDto.
 */
public final class ComposeFileProvider extends AppInfoDto {
}
