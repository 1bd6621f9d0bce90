package unnamed;

/** Told of a failure that doesn't stop the document, under an ISSUE-... code. */
public interface IssueReporter {
    void onIssue(String code, Throwable throwable);
}
