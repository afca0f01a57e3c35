package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;

/**
 * Lets through the properties that the given class declares itself, not those it inherits.
 */
public class BeanPropertyFilter implements PropertyFilter {
    private final Class<?> beanClass;

    public BeanPropertyFilter(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        try {
            beanClass.getDeclaredField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
