// Build step: rewrites the support-library references of one AAR to androidx, in place.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // Takes one argument, the AAR path. With none, args[0] throws
        // ArrayIndexOutOfBoundsException before any file is touched.
        File in = new File(args[0]);
        File out = new File(args[0] + ".jetified");
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, true, false, null)
                .transform2(Collections.singleton(new FileMapping(in, out)), false, false);
        if (out.exists()) { // no output when the AAR is jetified already
            // The input file still exists here, so without REPLACE_EXISTING the move would throw
            // FileAlreadyExistsException.
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
