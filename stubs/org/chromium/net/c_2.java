// Stands in for Cronet's provider of the file channel an upload reads.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel b() throws IOException;
}
