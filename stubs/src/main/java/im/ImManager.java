// Stand-in for the maker's media/report library: reports what the user did to the site's statistics.
package im;

import java.util.ArrayList;
import java.util.List;

/** Keeps the reports of this run (the statistics SDK sends them on). */
public class ImManager {

    private static ImManager instance;
    private final List<String[]> publishReports = new ArrayList<>();

    public static synchronized ImManager getInstance() {
        if (instance == null) instance = new ImManager();
        return instance;
    }

    /** A post was published: who, which thread, its blocks (JSON), title and kind ("4" forum post). */
    public synchronized void recordPublish(String uid, String tid, String content, String title, String kind) {
        publishReports.add(new String[]{uid, tid, content, title, kind});
    }

    public synchronized List<String[]> getPublishReports() {
        return new ArrayList<>(publishReports);
    }
}
