package paging

import app.model.StorageItemImpl

/** One page of the stored items: its barometer items, the next page's URL, whether it failed or was the last. */
class SyncPage(val items: List<StorageItemImpl>, val next: String?, val failed: Boolean, val last: Boolean)
