/*
 * MIME type strings for shared content, held on an annotation that is retained only in source.
 */
package com.meldenix.cloud.util.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Content type.
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {

    String TEXT = "text/plain";
    String IMAGE = "image/*";
    /**
     * Wildcard type that matches content of any kind.
     */
    String FILE = "*/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
    String PDF = "application/pdf";

}
