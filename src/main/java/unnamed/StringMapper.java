/*
 * Maps an original string to a new one for a given account.
 */
package unnamed;

interface StringMapper {

    String map(String account, String original);
}
