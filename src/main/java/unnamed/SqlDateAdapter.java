/*
 * Writes java.sql.Date values (kind 0) or java.sql.Time values (any other kind) as formatted JSON
 * strings, and writes JSON null for a null value. The constructor picks the pattern: kind 1 uses a
 * 12-hour time pattern with an AM/PM marker, and every other kind uses a month, day and year date
 * pattern. Each instance keeps its own formatter and locks on itself while formatting.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.sql.Time;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends ValueAdapter {
    public static final AdapterFactory dateFactory = new AdapterFactory(3);
    public static final AdapterFactory timeFactory = new AdapterFactory(4);
    public final int kind;
    public final SimpleDateFormat formatter;

    public SqlDateAdapter(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                this.formatter = new SimpleDateFormat("hh:mm:ss a");
                return;
            default:
                // The pattern uses the default locale, so month names and the AM/PM marker follow
                // it.
                this.formatter = new SimpleDateFormat("MMM d, yyyy");
                return;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                Date date = (Date) value;
                // SimpleDateFormat is not thread-safe, so every format call holds this adapter's
                // lock.
                synchronized (this) {
                    writer.value(date == null ? null : this.formatter.format(date));
                }
                return;
            default:
                Time time = (Time) value;
                synchronized (this) {
                    writer.value(time == null ? null : this.formatter.format(time));
                }
                return;
        }
    }
}
