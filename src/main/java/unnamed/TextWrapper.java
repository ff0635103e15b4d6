/*
 * Breaks strings into lines for drawing with a MIDP Font. split cuts at a single character. wrap
 * honours explicit newlines, wraps each piece to a pixel width through wrapLine, then trims to
 * maxLines and shortens the last kept line with ellipsize. The first line uses maxWidth and later
 * lines maxWidth2, and position selects trimming at the end (0) or start (1).
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class TextWrapper
{
  /**
   * Pieces come back in order, and a trailing divider gives an empty last piece, so split("a,b,",
   * ',') yields a, b and an empty string. Text without the divider comes back as a single element.
   */
  public static String[] split(String text,char dividerChar)
  {
    char[] chars = text.toCharArray();
    int start = 0;
    LineList result = null;

    for(int i = 0; i < chars.length; i++)
    {
      if(chars[i] == dividerChar)
      {
        if(result == null) result = new LineList();
        result.add(new String(chars,start,i-start));
        start = i+1;
      }
    }

    if(result == null) return new String[] {text};

    result.add(new String(chars,start,chars.length-start));

    return (String[]) result.toArray(new String[result.size()]);
  }

  public static String[] wrap(String text,Font font,int maxWidth,int maxWidth2)
  {
    return wrap(text,font,maxWidth,maxWidth2,Integer.MAX_VALUE,null,0);
  }

  public static String[] wrap(String text,Font font,int maxWidth,int maxWidth2,int maxLines,String symbol,int position)
  {
    // Non-positive widths disable wrapping and return the text as one line.
    if (maxWidth <= 0 || maxWidth2 <= 0) return new String[] {text};

    boolean manualNewlines = text.indexOf('\n') != -1;
    int textWidth = font.stringWidth(text);

    if(textWidth <= maxWidth && !manualNewlines) return new String[] {text};

    LineList lines = new LineList();
    if(manualNewlines)
    {
      char[] chars = text.toCharArray();
      int grab = 0;
      char c = ' ';

      int n = 0;
      for(int index = 0; index < chars.length; index++)
      {
        c = chars[index];
        // A CR directly followed by LF ends the piece at the CR, and the extra index step below
        // skips the LF.
        boolean crlf = c == '\r' && index < chars.length-1 && chars[index+1] == '\n';

        if( c == '\n' || index == chars.length-1 || crlf)
        {
          n++;
          String fragment;
          if (index == chars.length-1 && c != '\n')
          {
            fragment = new String(chars,grab,index+1-grab);
          }
          else
          {
            fragment = new String(chars,grab,index-grab);
          }
          int fragmentWidth = font.stringWidth(fragment);

          if(fragmentWidth <= maxWidth) {
        	  lines.add(fragment);
        	  if(lines.size() == maxLines) {
        		  break;
        	  }
          } else {        	  
        	  wrapLine(fragment,font,fragmentWidth,maxWidth,maxWidth2,lines,maxLines,position);
          }
          if(crlf)
          {
            index++;
          }
          grab = index+1;
          maxWidth = maxWidth2;
        }
      }

      // A text ending in a newline, when it has more than one piece, gets a final empty line.
      if( n > 1 && (c == '\n' || c == '\r') && lines.size() != maxLines)
      {
        lines.add("");
      }
    }
    else
    {
      wrapLine(text,font,font.stringWidth(text),maxWidth,maxWidth2,lines,maxLines,position);
    }

    // When the line limit is reached, the last kept line is shortened with the symbol, three dots
    // by default, and any extra lines are dropped.
    if(lines.size() >= maxLines)
    {
      String s = (String) lines.get(maxLines - 1);
      if( symbol == null )		  
    	  symbol = "...";
      lines.set(maxLines - 1, ellipsize(s, font, maxWidth, symbol, position));		
      while( lines.size() > maxLines )
      {
        lines.remove( lines.size() - 1 );
      }
    }        

    return (String[]) lines.toArray(new String[lines.size()]);
  }

  public static void wrapLine(String text,Font font,int textWidth,int maxWidth,int maxWidth2,LineList lines,int maxLines,int position)
  {
    // A single line trimmed from the start is kept whole so ellipsize can cut its front.
    if(position == 1 && maxLines == 1) {    	
      lines.add(text);
      return;
    }

    int maxLines2 = maxLines - 1;

    char[] chars = text.toCharArray();

    int grab = 0;
    int lastBreak = -1;
    int lastBreakWidth = 0;
    int width = 0;

    // Widths are summed char by char, and lastBreak and lastBreakWidth remember the latest space
    // and the width through it. Example at 6 px a char, width 30, "ab cdef": the space brings the
    // sum to 18 and "d" to 30, so "ab" is emitted and the sum drops to 12 for "cd"; "cdef" is
    // added after the loop.
    for(int i = 0; i < chars.length; i++)
    {
      char c = chars[i];
      int charWidth = font.charWidth(c);
      width += charWidth;

      if(c == '\n')
      {
        lines.add(new String(chars,grab,i-grab));
        lastBreak = -1;
        grab = i+1;
        width = 0;
        maxWidth = maxWidth2;
        i = grab;
      }
      else if(width >= maxWidth && i > 0)
      {
    	  // When only the last allowed line is left, all remaining text goes into it for wrap to
    	  // ellipsize.
    	  if(lines.size() == maxLines2) {
    		  lines.add(new String(chars,grab,chars.length-grab));
    		  break;
    	  }
    	  if(c == ' ' || c == '\t') { // Vi tri can cat tai cho dau cach
    		  String lastText = new String(chars,grab,i-grab);
    		  if(lastBreak != -1 && font.stringWidth(lastText) > width) { // Kiem tra cat tai cho dau cach hay cach vi tri khoang trang truoc khi sang dong chu moi khong ?
        		  if( i > grab+1 ) 
        			  i--;
        		  
        		  lines.add(new String(chars,grab,lastBreak-grab));
        		  grab = lastBreak;
        		  width -= lastBreakWidth;     		          		  
        		  
        		  lastBreak = i;
        		  lastBreakWidth = width;
        	  } else {
        		  lines.add(lastText);
        		  grab = i + 1;
        		  width = 0;
        		  lastBreak = -1;
        	  }
          } else {
        	  // With no space seen, the word is cut before the current character, which then
        	  // starts the next line.
        	  if(lastBreak == -1) { // Cat tai vi tri truoc khi sang dong chu moi
        		  lines.add(new String(chars,grab,i-grab));
        		  grab = i;
        		  width = font.charWidth(chars[i]);
        	  } else {
        		  width -= lastBreakWidth; 
        		  lines.add(new String(chars,grab,lastBreak-grab));
        		  grab = lastBreak+1;
        		  // break at the last space
        		  lastBreak = -1;
        	  }
          }
          maxWidth = maxWidth2;
        }
        else if(c == ' ' || c == '\t')
        {
          lastBreak = i;
          lastBreakWidth = width;
      }
    }

    if(lines.size() != maxLines)
    {
      lines.add(new String(chars,grab,chars.length-grab));
    }
  }
  /**
   * Removes characters from the chosen side until text plus ellipsis fit the width. Example at 6
   * px a char, width 30, a 12-pixel ellipsis and "abcdef": trimming to "abc" gives 30, so position
   * 0 returns "abc" followed by the ellipsis. An ellipsis that is itself too wide is trimmed and
   * returned alone, and text that fits comes back unchanged.
   */
  private static String ellipsize( String text, Font font, int width, String ellipses, int position )
  {
    try {
      int ellipseSize = font.stringWidth( ellipses );
      int textSize = font.stringWidth( text );
      int totalSize = textSize + ellipseSize;
      if ( width < ellipseSize )
      {
        while ( totalSize > width )  
        {
          if(position == 0)
          {
            ellipses = ellipses.substring( 0, ellipses.length() - 1 );
          }
          else if(position == 1)
          {            
            ellipses = ellipses.substring( 1 );
          }        
          totalSize = font.stringWidth( ellipses );
        }
        return ellipses;
      }

      if ( textSize <= width )
      {
        return text;
      }

      while ( totalSize > width )
      {
        if( position == 0)
        {
          text = text.substring( 0, text.length() - 1 );
        }
        else if( position == 1)
        {
          text = text.substring( 1 );
        }
        textSize = font.stringWidth( text );
        totalSize = textSize + ellipseSize;
      }

      if( position == 0 )
      {
        return (new StringBuffer( text )).append( ellipses ).toString();
      }
      else
      {
        return (new StringBuffer( ellipses )).append( text ).toString();
      }

    }catch (ArrayIndexOutOfBoundsException e) {
    	return "";
    }
  }
}
