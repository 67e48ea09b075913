// Stand-in for a nullness annotation (JetBrains NotNull).
package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NonNull2 {
}
