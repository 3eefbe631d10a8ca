/*
 * Tests that Main turns the result lines of a PRISM output file into numbered Matlab assignments
 * framed by header and footer lines. The conversion tests write a temp file, run Main in-process
 * and compare captured standard output. The argument test starts a separate JVM, because Main
 * exits with a status code there.
 */
package cap508.P2M;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;

public class MainTest {

    /** Runs Main on a temp file holding the given lines and returns what it printed. */
    private static String convert(String... lines) throws Exception {
        File in = File.createTempFile("prism", ".txt");
        in.deleteOnExit();
        // Lines are joined with "\n" and the file has no trailing newline.
        Files.write(in.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Main.main(new String[] {in.getPath()});
        } finally {
            // Restoring in finally keeps later tests printing to the real console even when main
            // throws.
            System.setOut(old);
        }
        // Converts platform line endings to "\n" so expected strings match on every OS.
        return out.toString("UTF-8").replace(System.lineSeparator(), "\n");
    }

    @Test
    public void convertsEachResultLineInFileOrder() throws Exception {
        // Prop numbers count only converted lines; indented result lines still convert, and
        // "Result: 0.5" yields nothing.
        assertEquals("%PrismPMC2Matlab v 1.0\n"
                + "prop1 = ((-1)*p*q+p)/(1)\n"
                + "prop2 = (4*p*q^2-4*p*q)/(p+q)\n"
                + "prop3 = 2*p\n"
                + "%Complete\n",
                convert("PRISM",
                        "Parametric model checking: P=? [ F s=7 ]",
                        "Result (probability): { ( -1 ) p q + p | 1 }",
                        "Time for model checking: 0.01 seconds.",
                        "  Result (probability): { 4 p q^2 - 4 p q | p + q }",
                        "Result: 0.5",
                        "Result (expected reward): { 2 p }"));
    }

    @Test
    public void putsNoStarNextToStarOrClosingBrackets() throws Exception {
        // "( -1 ) p" gains a star, giving "(-1)*p", but "p ) * q" gives "p)*q". Without "|" no
        // divisor is added.
        assertEquals("%PrismPMC2Matlab v 1.0\n"
                + "prop1 = ((-1)*p)*q-1\n"
                + "prop2 = ((-1))/(p*(-1))\n"
                + "%Complete\n",
                convert("Result (probability): { ( ( -1 ) p ) * q - 1 }",
                        "Result (probability): { ( -1 ) | p ( -1 ) }"));
    }

    @Test
    public void missingArgumentPrintsSyntaxAndExitsOne() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Needs compiled classes under target/classes, relative to the working directory.
        Process p = new ProcessBuilder(java, "-cp", "target/classes", "cap508.P2M.Main").start();
        // The "\A" delimiter reads all of stderr as one token, blocking until the stream closes.
        String printed = new Scanner(p.getErrorStream(), "UTF-8").useDelimiter("\\A").next();
        assertEquals(1, p.waitFor());
        // The expected message keeps a space before the line separator.
        assertEquals("Incorrect Syntax : PrismPMC2Matlab <inputFile> " + System.lineSeparator(), printed);
    }
}
