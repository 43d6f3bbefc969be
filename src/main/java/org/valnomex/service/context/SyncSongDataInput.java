/*
 * Wraps a list of SongData entries as the payload of a song-sync request. Jackson fills the public
 * field after calling the no-argument constructor, and equals, hashCode and clone all work on that
 * one list reference.
 */
package org.valnomex.service.context;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"songData"})
public class SyncSongDataInput {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // May be null. A null list and an empty list are treated as different by equals and hashCode.
    public List<SongData> songData;

    @Override
    public Object clone() {
        // The clone shares this object's List, so a song added through one is seen by the other.
        return new SyncSongDataInput(this);
    }

    public SyncSongDataInput() {
    }

    @JsonIgnore
    public SyncSongDataInput(List<SongData> songData) {
        this.songData = songData;
    }

    private SyncSongDataInput(SyncSongDataInput syncSongDataInput) {
        this.songData = syncSongDataInput.songData;
    }

    public List<SongData> getSongData() {
        return songData;
    }
     
    @Override
    public boolean equals(Object o) {
        if (this == o)
                return true;

        if (o == null)
                return false;

        if (!(o instanceof SyncSongDataInput))
                return false;

        SyncSongDataInput other = (SyncSongDataInput) o;

        if (this == other)
                return true;

        if (other == null)
                return false;

        if ((songData != null) || (other.songData != null)) {
                if (songData != null && other.songData == null)
                        return false;
                if (other.songData != null && songData == null)
                        return false;
                // Delegates to List.equals, which compares songs pairwise in order using
                // SongData.equals.
                if (!songData.equals(other.songData))
                        return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // By the Arrays.hashCode formula, a null list hashes to 31, and an empty list hashes to 31
        // + 1 = 32.
        Object[] fields = { songData };
        return Arrays.hashCode(fields);
    }

    @Override
    public String toString() {
        String out = "";
        try {
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Just ignore this and set the output to a blank string
        }
        return out;
    }

}
