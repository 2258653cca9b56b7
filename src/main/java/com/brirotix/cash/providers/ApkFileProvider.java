/*
 * Subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.brirotix.cash.providers;

import androidx.core.content.FileProvider;

public class ApkFileProvider extends FileProvider {
    
}
