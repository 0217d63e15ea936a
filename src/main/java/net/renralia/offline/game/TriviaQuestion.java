/*
 * Plain holder for one quiz question. The seven-argument constructor fills everything but id,
 * while the empty constructor and the setters let the fields be filled one at a time. HomeGame
 * compares a tapped option's text with getAnswer, so answer must equal one of optA to optD exactly
 * for a right answer to count.
 */
package net.renralia.offline.game;

/**
 * One quiz row of TriviaQuizHelper's table: a question, its four options, the answer text (equal
 * to one option's text) and the category (1 abbreviations, 2 drug descriptions).
 */
public class TriviaQuestion {

    /**
     * Left at 0 by both constructors until setId assigns it.
     */
    private int id;
    private String question;
    private String optA;
    private String optB;
    private String optC;
    private String optD;
    private String answer;
    /**
     * 1 for abbreviations and 2 for drug descriptions, the values HomeGame's two level buttons
     * pass.
     */
    private int kategori;

    public TriviaQuestion(String question, String optA, String optB, String optC, String optD, String answer, int kategori) {
        this.question = question;
        this.optA = optA;
        this.optB = optB;
        this.optC = optC;
        this.optD = optD;
        this.answer = answer;
        this.kategori = kategori;
    }

    public TriviaQuestion() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptA() {
        return optA;
    }

    public void setOptA(String optA) {
        this.optA = optA;
    }

    public String getOptB() {
        return optB;
    }

    public void setOptB(String optB) {
        this.optB = optB;
    }

    public String getOptC() {
        return optC;
    }

    public void setOptC(String optC) {
        this.optC = optC;
    }

    public String getOptD() {
        return optD;
    }

    public void setOptD(String optD) {
        this.optD = optD;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getKategori() {
        return kategori;
    }

    public void setKategori(int kategori) {
        this.kategori = kategori;
    }
}
