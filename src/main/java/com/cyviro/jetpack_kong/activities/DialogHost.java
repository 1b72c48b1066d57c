package com.cyviro.jetpack_kong.activities;

/**
 * An activity that opens the options dialog over its stage.
 */
public interface DialogHost {
    void showDialog();
}
