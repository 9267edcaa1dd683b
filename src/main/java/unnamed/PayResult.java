/*
 * Parses the payment SDK's result string into resultStatus, result and memo.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The payment SDK's answer: resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {
	String resultStatus;
	String result;
	String memo;

	public PayResult(String rawResult) {
		// Each key={value} pair ends only where the next ;key={ or the end of the input follows,
		// so a value may itself contain braces or semicolons: in
		// resultStatus={9000};memo={};result={a;b}, result becomes a;b. Unknown keys are ignored,
		// and absent keys leave their fields null.
		Matcher m = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)").matcher(rawResult);
		while (m.find()) {
			if (m.group(1).equals("resultStatus")) {
				resultStatus = m.group(2);
			} else if (m.group(1).equals("result")) {
				result = m.group(2);
			} else if (m.group(1).equals("memo")) {
				memo = m.group(2);
			}
		}
	}
}
