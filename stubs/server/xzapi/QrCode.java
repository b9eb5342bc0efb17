/*
 * Part of the replacement backend (see BackendServer): the QR images its answers name (a product's
 * EWM, a user's fen), made on request as PNGs of the share link they stand for.
 */
package xzapi;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class QrCode {

    private static final Pattern PATH = Pattern.compile("qrcode/(product|user)_(\\d+)\\.png");

    /** The path of a product's (kind "product") or a user's (kind "user") QR image. */
    public static String path(String kind, String id) {
        return "qrcode/" + kind + "_" + id + ".png";
    }

    /** The PNG for a QR path, or null when the path is not one. */
    static byte[] image(String path, String root) throws IOException, WriterException {
        Matcher m = PATH.matcher(path);
        if (!m.matches()) {
            return null;
        }
        String link = m.group(1).equals("product") ? root + "/XZApi/share?productId=" + m.group(2)
                : root + "/XZApi/share2?userId=" + m.group(2);
        BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
