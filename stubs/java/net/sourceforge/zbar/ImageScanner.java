package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ZBar's ImageScanner, decoding with zxing. The density settings only tune ZBar's
 * speed, so setConfig ignores them; a symbology switched off with ENABLE 0 is not reported.
 */
public class ImageScanner {
	private final Map<Integer, Integer> enabled = new HashMap<Integer, Integer>();
	private SymbolSet results = new SymbolSet();

	public void setConfig(int symbol, int config, int value) {
		if (config == Config.ENABLE) {
			if (symbol == Symbol.NONE) {
				enabled.clear();
			}
			enabled.put(symbol, value);
		}
	}

	/** Returns the number of codes found in the image. */
	public int scanImage(Image image) {
		results = new SymbolSet();
		try {
			Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(image.data, image.width, image.height, 0, 0,
							image.width, image.height, false))));
			int type = typeOf(result.getBarcodeFormat());
			Integer on = enabled.containsKey(type) ? enabled.get(type) : enabled.get(Symbol.NONE);
			if (on == null || on != 0) {
				results.symbols.add(new Symbol(result.getText(), type));
			}
		} catch (ReaderException e) {
			// no code in this frame
		}
		return results.symbols.size();
	}

	public SymbolSet getResults() {
		return results;
	}

	private static int typeOf(BarcodeFormat format) {
		switch (format) {
		case QR_CODE:
			return Symbol.QRCODE;
		case EAN_13:
			return Symbol.EAN13;
		case CODE_39:
			return Symbol.CODE39;
		case CODE_128:
			return Symbol.CODE128;
		default:
			return Symbol.NONE;
		}
	}
}
