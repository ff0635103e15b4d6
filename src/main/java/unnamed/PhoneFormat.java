package unnamed;

/**
 * Normalises a phone number for a tel: request.
 */
public class PhoneFormat
{
	/**
	 * Keeps the digits and a leading '+'; a number without digits is refused.
	 */
	public static String format(String number)
	{
		StringBuffer digits = new StringBuffer();
		for (int i = 0; i < number.length(); i++)
		{
			char c = number.charAt(i);
			if ((c >= '0' && c <= '9') || (c == '+' && digits.length() == 0))
			{
				digits.append(c);
			}
		}
		if (digits.length() == 0 || digits.toString().equals("+"))
		{
			throw new IllegalArgumentException("No number: " + number);
		}
		return digits.toString();
	}
}
