/*
 * Base for message classes whose public String fields are filled from a ResourceBundle named after
 * the subclass; load must run before the fields or getters give values.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jgit.errors.TranslationBundleLoadingException;
import org.eclipse.jgit.errors.TranslationStringMissingException;

/**
 * 国际化消息
 */
public abstract class LocalizedMessages {

    private ResourceBundle bundle;

    private Locale actualLocale;

    void load(final Locale locale)
            throws TranslationBundleLoadingException {

        // getClass gives the concrete subclass, so its fully qualified name is the bundle base
        // name and its class loader finds the bundle.
        final Class<? extends LocalizedMessages> clazz = getClass();

        try {
            bundle = ResourceBundle.getBundle(clazz.getName(), locale,
                    clazz.getClassLoader());
        } catch (MissingResourceException e) {
            throw new TranslationBundleLoadingException(clazz, locale, e);
        }

        // May differ from the requested locale when ResourceBundle falls back, for example to the
        // root bundle.
        actualLocale = bundle.getLocale();

        // getFields covers all public fields, inherited ones too; each String one needs a key
        // equal to its name, or loading fails with TranslationStringMissingException.
        for (final Field f : clazz.getFields())
            if (f.getType().equals(String.class))
                try {
                    f.set(this, bundle.getString(f.getName()));
                } catch (MissingResourceException e) {
                    throw new TranslationStringMissingException(clazz, locale,
                            f.getName(), e);
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    throw new Error(e);
                }
    }

    /**
     * @return the <code>Locale</code> specifying the actual translation held.
     */
    public Locale getActualLocale() {
        return actualLocale;
    }

    /**
     * @return the <code>ResourceBundle</code> holding the translation.
     */
    public ResourceBundle getBundle() {
        return bundle;
    }
}
