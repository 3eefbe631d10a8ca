package cap508.P2M;

public class Main {

    /**
     * Entry point: converts the results in a PRISM output file to Matlab assignments.
     */
    public static void main(String[] args) {


        if(args.length < 1) {
            System.err.println("Incorrect Syntax : PrismPMC2Matlab <inputFile> ");
            System.exit(1);
        }

        // Status lines begin with "%" so Matlab reads them as comments when the output is run.
        System.out.println("%PrismPMC2Matlab v 1.0");
        String fName = args[0];
        new processFile(fName);
        System.out.println("%Complete");
        
    }

}
