/*
 * Adds nothing; all behaviour is inherited from ComponentIntentFactory.
 */
package unnamed;

class DefaultFragment extends ComponentIntentFactory {

}
