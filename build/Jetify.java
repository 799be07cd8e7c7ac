// Build tool (run by build/unpack-aars.sh): rewrites the old android.support class names in the
// classes of a library that was published for the support library (SmartRefreshLayout 2.1.0) to
// their AndroidX names, as Gradle's Jetifier does.   java -cp asm.jar:asm-commons.jar Jetify.java <dir>
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Prefixes are tried in array order and the first match wins, so the ViewPager entry must stay
 * above the broader "android/support/v4/view/" prefix. Otherwise ViewPager would be sent to
 * androidx/core/view. For example, android/support/v4/view/ViewCompat maps to
 * androidx/core/view/ViewCompat.
 */
public class Jetify {
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // The rest of the name after the prefix is kept, so inner classes follow their
                // outer class: android/support/v7/widget/RecyclerView$Adapter becomes
                // androidx/recyclerview/widget/RecyclerView$Adapter. A name that matches no prefix
                // comes back unchanged.
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        try (var files = Files.walk(Paths.get(args[0]))) {
            for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                ClassReader reader = new ClassReader(Files.readAllBytes(f));
                // With flags 0 the writer computes neither frames nor max stack, so it needs no
                // class hierarchy lookups. The remapper rewrites the existing frames as they pass
                // through.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                // Each class is overwritten in place. The mapped names start with androidx or com,
                // which match no prefix, so a second run changes nothing.
                Files.write(f, writer.toByteArray());
            }
        }
    }
}
