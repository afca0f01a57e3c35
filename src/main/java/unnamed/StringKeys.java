/*
 * Holds three constant keys, each decoded once from a fixed string when the class initializes.
 */
package unnamed;

import com.obraren.game.commongamenew.StringDecoder;

public class StringKeys {
    public static final String keyOne = StringDecoder.decode("FQ==");
    public static final String keyTwo = StringDecoder.decode("Fg==");
    public static final String keyThree = StringDecoder.decode("EQ==");
}
