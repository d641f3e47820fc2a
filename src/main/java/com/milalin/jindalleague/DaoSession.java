/*
 * Bundles one SQLite database with one DAO for each of eleven entity tables, on top of greenDAO's
 * AbstractDaoSession. The constructor clones each template DaoConfig from the supplied map and
 * gives the clone an identity scope of the requested type. It then builds each DAO on its clone,
 * with this session as owner, and registers that DAO against its entity class. Callers reach
 * tables through the typed getters or the inherited generic entity methods. clear() empties every
 * cache at once, and because the configs are cloned, sessions built from one map keep separate
 * caches.
 */
package com.milalin.jindalleague;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the template configs. Each one holds the identity scope that its DAO
     * shares and that clear() empties.
     */
    private final DaoConfig eventsDaoConfig;
    private final DaoConfig teamParticipantDaoConfig;
    private final DaoConfig groupsDaoConfig;
    private final DaoConfig eventTeamParticipantDaoConfig;
    private final DaoConfig groupTeamParticipantDaoConfig;
    private final DaoConfig venueDaoConfig;
    private final DaoConfig roundsDaoConfig;
    private final DaoConfig matchesDaoConfig;
    private final DaoConfig pointsDaoConfig;
    private final DaoConfig matchReminderDaoConfig;
    private final DaoConfig notification_HistoryDaoConfig;

    /**
     * One DAO per table, fixed for the life of the session. A getter always returns the same
     * instance, so callers share its config and cache.
     */
    private final EventsDao eventsDao;
    private final TeamParticipantDao teamParticipantDao;
    private final GroupsDao groupsDao;
    private final EventTeamParticipantDao eventTeamParticipantDao;
    private final GroupTeamParticipantDao groupTeamParticipantDao;
    private final VenueDao venueDao;
    private final RoundsDao roundsDao;
    private final MatchesDao matchesDao;
    private final PointsDao pointsDao;
    private final MatchReminderDao matchReminderDao;
    private final Notification_HistoryDao notification_HistoryDao;

    /**
     * daoConfigMap must hold a config for all eleven DAO classes. A missing entry makes get return
     * null, the clone call that follows throws NullPointerException, and no session is built.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here out of the shared template, so another
        // session built from the same map starts with its own scope instead of this one's cached
        // entities.
        eventsDaoConfig = daoConfigMap.get(EventsDao.class).clone();
        eventsDaoConfig.initIdentityScope(type);

        teamParticipantDaoConfig = daoConfigMap.get(TeamParticipantDao.class).clone();
        teamParticipantDaoConfig.initIdentityScope(type);

        groupsDaoConfig = daoConfigMap.get(GroupsDao.class).clone();
        groupsDaoConfig.initIdentityScope(type);

        eventTeamParticipantDaoConfig = daoConfigMap.get(EventTeamParticipantDao.class).clone();
        eventTeamParticipantDaoConfig.initIdentityScope(type);

        groupTeamParticipantDaoConfig = daoConfigMap.get(GroupTeamParticipantDao.class).clone();
        groupTeamParticipantDaoConfig.initIdentityScope(type);

        venueDaoConfig = daoConfigMap.get(VenueDao.class).clone();
        venueDaoConfig.initIdentityScope(type);

        roundsDaoConfig = daoConfigMap.get(RoundsDao.class).clone();
        roundsDaoConfig.initIdentityScope(type);

        matchesDaoConfig = daoConfigMap.get(MatchesDao.class).clone();
        matchesDaoConfig.initIdentityScope(type);

        pointsDaoConfig = daoConfigMap.get(PointsDao.class).clone();
        pointsDaoConfig.initIdentityScope(type);

        matchReminderDaoConfig = daoConfigMap.get(MatchReminderDao.class).clone();
        matchReminderDaoConfig.initIdentityScope(type);

        notification_HistoryDaoConfig = daoConfigMap.get(Notification_HistoryDao.class).clone();
        notification_HistoryDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all the configs are ready, since each constructor takes
        // its finished config plus a back reference to this session.
        eventsDao = new EventsDao(eventsDaoConfig, this);
        teamParticipantDao = new TeamParticipantDao(teamParticipantDaoConfig, this);
        groupsDao = new GroupsDao(groupsDaoConfig, this);
        eventTeamParticipantDao = new EventTeamParticipantDao(eventTeamParticipantDaoConfig, this);
        groupTeamParticipantDao = new GroupTeamParticipantDao(groupTeamParticipantDaoConfig, this);
        venueDao = new VenueDao(venueDaoConfig, this);
        roundsDao = new RoundsDao(roundsDaoConfig, this);
        matchesDao = new MatchesDao(matchesDaoConfig, this);
        pointsDao = new PointsDao(pointsDaoConfig, this);
        matchReminderDao = new MatchReminderDao(matchReminderDaoConfig, this);
        notification_HistoryDao = new Notification_HistoryDao(notification_HistoryDaoConfig, this);

        // Registration maps each entity class to its DAO so that inherited generic calls such as
        // insert(entity) or load(Class, key) can pick the DAO from the object's class. An entity
        // class missing from this list has no DAO in the session.
        registerDao(Events.class, eventsDao);
        registerDao(TeamParticipant.class, teamParticipantDao);
        registerDao(Groups.class, groupsDao);
        registerDao(EventTeamParticipant.class, eventTeamParticipantDao);
        registerDao(GroupTeamParticipant.class, groupTeamParticipantDao);
        registerDao(Venue.class, venueDao);
        registerDao(Rounds.class, roundsDao);
        registerDao(Matches.class, matchesDao);
        registerDao(Points.class, pointsDao);
        registerDao(MatchReminder.class, matchReminderDao);
        registerDao(Notification_History.class, notification_HistoryDao);
    }

    /**
     * Drops the cached entities from all eleven identity scopes and leaves the database rows
     * untouched. After this, a load builds fresh objects from cursor rows instead of handing back
     * instances held earlier.
     */
    public void clear() {
        eventsDaoConfig.getIdentityScope().clear();
        teamParticipantDaoConfig.getIdentityScope().clear();
        groupsDaoConfig.getIdentityScope().clear();
        eventTeamParticipantDaoConfig.getIdentityScope().clear();
        groupTeamParticipantDaoConfig.getIdentityScope().clear();
        venueDaoConfig.getIdentityScope().clear();
        roundsDaoConfig.getIdentityScope().clear();
        matchesDaoConfig.getIdentityScope().clear();
        pointsDaoConfig.getIdentityScope().clear();
        matchReminderDaoConfig.getIdentityScope().clear();
        notification_HistoryDaoConfig.getIdentityScope().clear();
    }

    /**
     * This and the getters below only return fields set in the constructor, so they never create a
     * DAO and never return null once construction has succeeded.
     */
    public EventsDao getEventsDao() {
        return eventsDao;
    }

    public TeamParticipantDao getTeamParticipantDao() {
        return teamParticipantDao;
    }

    public GroupsDao getGroupsDao() {
        return groupsDao;
    }

    public EventTeamParticipantDao getEventTeamParticipantDao() {
        return eventTeamParticipantDao;
    }

    public GroupTeamParticipantDao getGroupTeamParticipantDao() {
        return groupTeamParticipantDao;
    }

    public VenueDao getVenueDao() {
        return venueDao;
    }

    public RoundsDao getRoundsDao() {
        return roundsDao;
    }

    public MatchesDao getMatchesDao() {
        return matchesDao;
    }

    public PointsDao getPointsDao() {
        return pointsDao;
    }

    public MatchReminderDao getMatchReminderDao() {
        return matchReminderDao;
    }

    public Notification_HistoryDao getNotification_HistoryDao() {
        return notification_HistoryDao;
    }

}
