package markdown.lib.view;

import android.content.Context;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the markdown view library: a WebView that shows a markdown asset rendered to HTML
 * with commonmark.
 */
public class MarkdownView extends WebView {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public MarkdownView(Context context) {
        super(context);
    }

    /** Loads a file:///android_asset/ markdown file. */
    public void loadMarkdownFile(String url) {
        try (InputStream in = getContext().getAssets().open(url.substring(ASSET_PREFIX.length()))) {
            String markdown = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String html = HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown));
            loadDataWithBaseURL(ASSET_PREFIX, html, "text/html", "UTF-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
