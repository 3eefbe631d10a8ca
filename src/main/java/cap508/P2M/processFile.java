/*
 * Reads a text file line by line, turns each line that starts with "Result " and holds a braced
 * expression into a Matlab assignment, and prints it to standard output. The constructor stores
 * the path and runs process at once, so constructing the object does all the work. The braced text
 * is stripped of braces, "|" is treated as division and split into a numerator and a denominator,
 * and the space-separated tokens are joined with "*" inserted between adjacent operands.
 */
package cap508.P2M;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class processFile {

    String inFile;

    public processFile(String in) {
        inFile=in;
        process();
    }
    
    /**
     * Each line starting with "Result " and holding a "{...}" expression prints as "propN = expression",
     * N counting from 1 in file order; other lines are skipped.
     */
    private void process() {
        String line = "";
        Integer ResultNumber=1;
        
        try {
            BufferedReader br = new BufferedReader(new FileReader(inFile));
            while ((line = br.readLine()) != null) {
                //process the line.
                line=line.trim();

                if(line.startsWith("Result ") && line.contains("{")) {
                    int pos=line.indexOf("{");
                    // Keeps only the text from "{" onward, dropping the "Result ..." prefix.
                    line=line.substring(pos, line.length());
                    line=line.replace("}", "");
                    line=line.replace("{","");

                    // "|" becomes "/" so both act as split points for the fraction.
                    line=line.replace("|","/");
                    
                    line=line.trim();
                    String[] parts=line.split("/");
                    if(parts.length>1) {
                        // For example, "x + 1 | y" becomes "(x + 1 ) / ( y)".
                        line="("+parts[0]+") / ("+parts[1]+")";
                    } else {
                        line=parts[0];
                    }
                    
                    // insert an explicit "*" between adjacent operands
                    parts = line.split(" ");
                    // Stops one token early because each step also reads the next token; the "*"
                    // is appended to the left token, so "2 x" becomes "2*x".
                    for (int i = 0; i < parts.length-1; i++) {
                        if(parts[i].equals("*")) continue;
                        if(parts[i].equals("+")) continue;
                        if(parts[i].equals("/")) continue;
                        if(parts[i].equals("(")) continue;
                        if(parts[i].equals("((")) continue;
                        if(parts[i].equals("-")) continue;
                        

                        if(parts[i+1].equals("*")) continue;
                        if(parts[i+1].equals("+")) continue;
                        if(parts[i+1].equals("-")) continue;
                        if(parts[i+1].equals("/")) continue;
                        
                        if(parts[i+1].equals(")")) continue;
                        if(parts[i+1].equals("))")) continue;


                        parts[i] = parts[i] + "*";
                    }

                    // Tokens are concatenated with no spaces.
                    line="";
                    for (int i = 0; i < parts.length; i++) {
                        line=line+parts[i];
                    }

                    System.out.println("prop"+ResultNumber+ " = "+line);
                    ResultNumber++;
                }
            }
            br.close();
            
        } catch (IOException e) {
            e.printStackTrace();
            // Exits with status 1 after a read failure, so Main never prints "%Complete".
            System.exit(1);
        }
    
    }

}
