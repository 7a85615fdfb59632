package com.pelnelix.ventures.tools.change_activity;

/**
 * Implemented by hosts whose title bar their content can hide and show.
 */
public interface TitleChange {
    void hideTitle();

    void showTitle();
}
