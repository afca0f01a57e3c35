/*
 * Holds eight string constants, each produced by StringDecoder.decode when the interface is first
 * initialized and then shared as fixed keys.
 */
package unnamed;

import com.obraren.game.commongamenew.StringDecoder;

/**
 * 常量设置
 */
public interface KeyConstants {

    String keyPrimary = StringDecoder.decode("");


    String keySecondary = StringDecoder.decode("");


    String keyTertiary = StringDecoder.decode("");



    String keyQuaternary = StringDecoder.decode("");


    String keyQuinary = StringDecoder.decode("");


    String keySenary = StringDecoder.decode("");


    String keySeptenary = StringDecoder.decode("");


    String keyOctonary = StringDecoder.decode("");

}
