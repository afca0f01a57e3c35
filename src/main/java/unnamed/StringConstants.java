package unnamed;

import com.obraren.game.commongamenew.StringDecoder;

interface StringConstants {
    interface Keys {
        String keyOne = StringDecoder.decode("");
        String keyTwo = StringDecoder.decode("");
        String keyThree = StringDecoder.decode("");
        String keyFour = StringDecoder.decode("");
        String keyFive = StringDecoder.decode("");
        String keySix = StringDecoder.decode("");
        String keySeven = StringDecoder.decode("");
    }
}
