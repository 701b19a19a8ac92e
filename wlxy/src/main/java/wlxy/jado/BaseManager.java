/*
 * Concrete subclass with no members, which makes the abstract Manager usable through its default
 * constructor.
 */
package wlxy.jado;

public class BaseManager extends Manager {
}
