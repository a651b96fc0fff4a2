package galritor.krishapps.com.songlyrics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Downloads the song feed and reads its elements.
 */
public class XmlParser {

    /**
     * Returns the body of an HTTP GET as UTF-8 text, or null when the download fails.
     */
    public static String download(String url) {
        try {
            // The connection is opened here, but no request is sent until getInputStream.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Always decoded as UTF-8, whatever charset the response declares.
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                // Runs even when reading fails part way, so the connection is always released.
                connection.disconnect();
            }
        } catch (IOException e) {
            // An HTTP error status also lands here, because getInputStream throws for it. Callers
            // must expect null.
            return null;
        }
    }

    /**
     * Throws on text that is not well-formed XML, such as "not xml". The caller decides what an
     * unparsable feed shows.
     */
    public Document parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
    }

    /**
     * Returns the text of the first element with that tag, CDATA included, or null when there is
     * none.
     */
    public String getValue(Element element, String tag) {
        NodeList nodes = element.getElementsByTagName(tag);
        // getElementsByTagName searches all descendants in document order, so a deeper element
        // with the same tag can be the one read.
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }
}
