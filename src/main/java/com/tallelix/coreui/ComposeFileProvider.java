package com.tallelix.coreui;

import androidx.core.content.FileProvider;

/**
 * Declares no members of its own; all behavior comes from FileProvider (the manifest's provider).
 */
public final class ComposeFileProvider extends FileProvider {
}
