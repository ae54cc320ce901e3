/*
 * Declares no members, so implementing it adds a type but no behaviour.
 */
package callbacks2;

public interface Tag2 {

}
