// Stand-in for stark's downloader FailCause: why a download failed, as readable text.
package com.stark.downloader;

public class FailCause {
    private final String desc;

    public FailCause(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
