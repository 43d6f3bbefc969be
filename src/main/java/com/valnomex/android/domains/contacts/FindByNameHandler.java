package com.valnomex.android.domains.contacts;

/**
 * Inherits the find-by-field handling as is, with nothing added here.
 */
public final class FindByNameHandler extends FindByContactFieldHandler {

}
