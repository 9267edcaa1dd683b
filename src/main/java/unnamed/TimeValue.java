/*
 * Mutable int holder whose value SunTimesCalculator.setTime writes directly.
 */
package unnamed;

class TimeValue {
   final SunTimesCalculator calculator;
   int value;

   TimeValue(SunTimesCalculator calculator) {
      this.calculator = calculator;
   }

   public int getValue() {
      return this.value;
   }
}
