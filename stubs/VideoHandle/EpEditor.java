// Stand-in for the EpMedia library's VideoHandle.EpEditor: each edit runs Debian's ffmpeg program
// on a background thread; progress is ffmpeg's "time=" against the expected output length.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)");

    /** Scales the video to fit inside w x h and pads it with color ("#RRGGBB") to exactly w x h. */
    public static void insertBgColor(String in, int w, int h, String color, String out, OnEditorListener l) {
        run(Collections.singletonList(in), 1, l, "-i", in, "-vf", "scale=" + w + ":" + h
                + ":force_original_aspect_ratio=decrease:force_divisible_by=2,setsar=1,pad=" + w + ":" + h
                + ":(ow-iw)/2:(oh-ih)/2:0x" + color.substring(1), out);
    }

    public static void reverse(String in, String out, boolean video, boolean audio, OnEditorListener l) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", in));
        if (video) args.addAll(Arrays.asList("-vf", "reverse"));
        if (audio) args.addAll(Arrays.asList("-af", "areverse"));
        args.add(out);
        run(Collections.singletonList(in), 1, l, args.toArray(new String[0]));
    }

    /** Speed 2 halves the length; the sound keeps its pitch. */
    public static void changeSpeed(String in, String out, float speed, OnEditorListener l) {
        run(Collections.singletonList(in), speed, l, "-i", in, "-vf", "setpts=PTS/" + speed,
                "-af", "atempo=" + speed, out);
    }

    /** Multiplies each colour channel by the one of colorHex ("#RRGGBB" or "#AARRGGBB"). */
    public static void colorFilter(String in, String out, String colorHex, OnEditorListener l) {
        int c = (int) Long.parseLong(colorHex.substring(1), 16);
        run(Collections.singletonList(in), 1, l, "-i", in, "-vf", "colorchannelmixer=rr="
                + ((c >> 16 & 255) / 255f) + ":gg=" + ((c >> 8 & 255) / 255f) + ":bb=" + ((c & 255) / 255f), out);
    }

    /** Joins the videos one after another (they should share size and streams). */
    public static void merge(List<String> ins, String out, OnEditorListener l) {
        File list = new File(out + ".txt");
        try (Writer w = new FileWriter(list)) {
            for (String in : ins) w.write("file '" + in.replace("'", "'\\''") + "'\n");
        } catch (IOException e) {
            l.onFailure();
            return;
        }
        run(ins, 1, l, "-f", "concat", "-safe", "0", "-i", list.getPath(), out);
    }

    /** Turns the video 90 or 270 degrees counter-clockwise, mirrored left to right if flip. */
    public static void rotate(String in, String out, int degrees, boolean flip, OnEditorListener l) {
        run(Collections.singletonList(in), 1, l, "-i", in, "-vf",
                (degrees == 90 ? "transpose=2" : "transpose=1") + (flip ? ",hflip" : ""), out);
    }

    /** Runs ffmpeg with args; the output should last the inputs' summed length divided by speed. */
    private static void run(List<String> ins, float speed, OnEditorListener l, String... args) {
        new Thread(() -> {
            try {
                double total = 0;
                for (String in : ins) total += seconds(DURATION, output("-i", in));
                total /= speed;
                List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner"));
                cmd.addAll(Arrays.asList(args).subList(0, args.length - 1));
                cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", args[args.length - 1]));
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                Scanner s = new Scanner(p.getInputStream()).useDelimiter("[\r\n]+");
                while (s.hasNext()) {
                    double t = seconds(TIME, s.next());
                    if (t > 0 && total > 0) l.onProgress((float) Math.min(1, t / total));
                }
                if (p.waitFor() == 0) l.onSuccess();
                else l.onFailure();
            } catch (IOException | InterruptedException e) {
                l.onFailure();
            }
        }).start();
    }

    /** Everything ffmpeg prints for args (used to read an input's length). */
    private static String output(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin"));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) sb.append(line).append('\n');
        }
        p.waitFor();
        return sb.toString();
    }

    /** The first hh:mm:ss.xx of pattern in text, in seconds; 0 if none. */
    private static double seconds(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        if (!m.find()) return 0;
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
