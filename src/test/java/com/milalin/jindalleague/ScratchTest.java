package com.milalin.jindalleague;

import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;
import org.junit.Test;

public class ScratchTest extends AppTestBase {
    @Test
    public void explore() {
        ScheduleActivity a = openSchedule();
        System.out.println("NOW " + System.currentTimeMillis() + " clock " + android.os.SystemClock.currentThreadTimeMillis());
        System.out.println("SCREEN " + a.getClass().getSimpleName() + " " + texts(a.getWindow().getDecorView()));
        a.findViewById(R.id.teamTab).performClick(); driver.settle();
        System.out.println("TEAM " + texts(a.getWindow().getDecorView()));
        a.findViewById(R.id.venueTab).performClick(); driver.settle();
        System.out.println("VENUE " + texts(a.getWindow().getDecorView()));
        a.findViewById(R.id.pointsTab).performClick(); driver.settle();
        System.out.println("POINTS " + texts(a.getWindow().getDecorView()));
        a.findViewById(R.id.viewScheduleImageView).performClick(); driver.settle();
        System.out.println("SCHED " + texts(a.getWindow().getDecorView()));
    }
}
