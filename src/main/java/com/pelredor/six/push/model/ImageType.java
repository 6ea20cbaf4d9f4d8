package com.pelredor.six.push.model;

/**
 * What a cell of the image picker grid holds: the "add" button or a picked image.
 */
public enum ImageType {
    BUTTON,
    IMAGE
}
