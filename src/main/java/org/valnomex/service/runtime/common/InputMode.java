/*
 * Names one text and three voice input modes, with no extra data.
 */
package org.valnomex.service.runtime.common;

public enum InputMode{

    TEXT,

    
    VOICE_AUDIO_RECEIVED,


    VOICE_NO_AUDIO_RECEIVED,


    VOICE_WINDOWS_ASR

}
