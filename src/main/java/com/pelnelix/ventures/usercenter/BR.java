package com.pelnelix.ventures.usercenter;

/**
 * Binding variable ids of the usercenter layouts: none but _all, which stands for every field.
 */
public class BR {
    public static final int _all = 0;
}
