/*
 * Wraps an integer ad type code in BaseType; TYPE_1 to TYPE_3 name the codes 1 to 3.
 */
package unnamed;

import com.polestar.core.base.common.BaseType;

public class AdType2 extends BaseType {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public AdType2(int type) {
        super(type);
    }
}
