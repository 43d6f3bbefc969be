package com.valnomex.android.domains.contacts;

/**
 * Uses the inherited find-by-field handling with nothing of its own added.
 */
public final class FindByNicknameHandler extends FindByContactFieldHandler {

}
