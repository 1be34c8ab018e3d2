// Stands in for media3's Player: only its available commands.
package androidx.media3.common;

public interface Player {
    class Commands {
    }
}
