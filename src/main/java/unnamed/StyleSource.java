package unnamed;

import androidx.compose.ui.graphics.Brush;

/**
 * A text foreground: a solid colour or a brush, with the alpha it is drawn at.
 */
public interface StyleSource {
    float alpha();

    long color();

    Brush value();
}
