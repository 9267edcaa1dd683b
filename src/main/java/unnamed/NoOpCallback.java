/*
 * Implements Callback while declaring no fields, constructors or methods of its own.
 */
package unnamed;

class NoOpCallback implements Callback {
  
}
