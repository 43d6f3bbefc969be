package org.valnomex.service.music;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class MusicPauseInput {

    @Override
    public boolean equals(Object o) {
        // Any non-null instance equals any other, since there are no fields.
        return !(o == null || !(o instanceof MusicPauseInput)) && ((MusicPauseInput) o != null);
    }

    @Override
    public int hashCode() {
        // Any two instances are equal, so all hash alike.
        return 0;
    }
}
