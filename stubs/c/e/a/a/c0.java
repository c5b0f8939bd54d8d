// Stand-in for the media player library (not served here): a track's format.
package c.e.a.a;

public class c0 {
    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;

    private c0(String id, String sampleMimeType, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    /** A text track's format. */
    public static c0 a(String id, String sampleMimeType, int selectionFlags, String language, Object drmInitData) {
        return new c0(id, sampleMimeType, selectionFlags, language);
    }
}
