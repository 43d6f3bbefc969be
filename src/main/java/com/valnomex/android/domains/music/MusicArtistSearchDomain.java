/*
 * Artist search with all its behaviour inherited from MusicSearchDomain.
 */
package com.valnomex.android.domains.music;

public final class MusicArtistSearchDomain extends MusicSearchDomain {
}
