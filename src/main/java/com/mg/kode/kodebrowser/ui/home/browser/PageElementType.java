package com.mg.kode.kodebrowser.ui.home.browser;

/**
 * The kind of page element a long press hit.
 */
public enum PageElementType {
    IMAGE, VIDEO, LINK
}
